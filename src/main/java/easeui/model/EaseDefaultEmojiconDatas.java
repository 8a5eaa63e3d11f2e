/*
 * Builds a fixed table of emoji entries by pairing each bracketed text code with the drawable at
 * the same index. The table is built once, when the class is initialised, and getData hands that
 * same array to every caller.
 */
package easeui.model;

import com.alrezo.tornado.R;

import easeui.domain.EaseEmojicon;

public class EaseDefaultEmojiconDatas {
	
	/**
	 * Text codes. Entry i belongs with icons[i], so the two arrays must keep the same length and
	 * the same order.
	 */
	private static String[] emojis = new String[]{
		"[001]", "[002]", "[003]", "[004]", "[005]",
		"[006]", "[007]", "[008]", "[009]", "[010]",
		"[011]", "[012]", "[013]", "[014]", "[015]",
		"[016]", "[017]", "[018]", "[019]", "[020]",
		"[021]", "[022]", "[023]", "[024]", "[025]",
		"[026]", "[027]", "[028]", "[029]", "[030]",
		"[031]", "[032]", "[033]", "[034]", "[035]",
		"[036]", "[037]", "[038]", "[039]", "[040]",
		"[041]", "[042]", "[043]", "[044]", "[045]",
		"[046]", "[047]", "[048]", "[049]", "[050]",
		"[051]", "[052]", "[053]", "[054]", "[055]",
		"[056]", "[057]", "[058]", "[059]", "[060]",
		"[061]", "[062]", "[063]", "[064]", "[065]",
		"[066]", "[067]", "[068]", "[069]", "[070]",
		"[071]", "[072]", "[073]", "[074]", "[075]",
		"[076]", "[077]", "[078]", "[079]", "[080]",
		"[081]", "[082]", "[083]", "[084]", "[085]",
	};
	
	/**
	 * Drawable ids in the same order as emojis. The length of this array, not of emojis, decides
	 * how many entries createData builds.
	 */
	private static int[] icons = new int[]{
		R.drawable.a_001, R.drawable.a_002, R.drawable.a_003, R.drawable.a_004, R.drawable.a_005,
		R.drawable.a_006, R.drawable.a_007, R.drawable.a_008, R.drawable.a_009, R.drawable.a_010,
		R.drawable.a_011, R.drawable.a_012, R.drawable.a_013, R.drawable.a_014, R.drawable.a_015,
		R.drawable.a_016, R.drawable.a_017, R.drawable.a_018, R.drawable.a_019, R.drawable.a_020,
		R.drawable.a_021, R.drawable.a_022, R.drawable.a_023, R.drawable.a_024, R.drawable.a_025,
		R.drawable.a_026, R.drawable.a_027, R.drawable.a_028, R.drawable.a_029, R.drawable.a_030,
		R.drawable.a_031, R.drawable.a_032, R.drawable.a_033, R.drawable.a_034, R.drawable.a_035,
		R.drawable.a_036, R.drawable.a_037, R.drawable.a_038, R.drawable.a_039, R.drawable.a_040,
		R.drawable.a_041, R.drawable.a_042, R.drawable.a_043, R.drawable.a_044, R.drawable.a_045,
		R.drawable.a_046, R.drawable.a_047, R.drawable.a_048, R.drawable.a_049, R.drawable.a_050,
		R.drawable.a_051, R.drawable.a_052, R.drawable.a_053, R.drawable.a_054, R.drawable.a_055,
		R.drawable.a_056, R.drawable.a_057, R.drawable.a_058, R.drawable.a_059, R.drawable.a_060,
		R.drawable.a_061, R.drawable.a_062, R.drawable.a_063, R.drawable.a_064, R.drawable.a_065,
		R.drawable.a_066, R.drawable.a_067, R.drawable.a_068, R.drawable.a_069, R.drawable.a_070,
		R.drawable.a_071, R.drawable.a_072, R.drawable.a_073, R.drawable.a_074, R.drawable.a_075,
		R.drawable.a_076, R.drawable.a_077, R.drawable.a_078, R.drawable.a_079, R.drawable.a_080,
		R.drawable.a_081, R.drawable.a_082, R.drawable.a_083, R.drawable.a_084, R.drawable.a_085,
	};
	
	
	/**
	 * Static initialisers run in textual order, so this line must stay below emojis and icons. If
	 * it were moved above them, createData would read null arrays and class loading would fail.
	 */
	private static final EaseEmojicon[] DATA = createData();

	/**
	 * Loops over icons.length and indexes emojis with the same i. With 85 icons and 85 codes it
	 * yields 85 NORMAL entries, and index 0 pairs a_001 with "[001]". If icons grew past emojis
	 * this would throw ArrayIndexOutOfBoundsException; if it were shorter, the extra codes would
	 * simply be dropped.
	 */
	private static EaseEmojicon[] createData(){
		EaseEmojicon[] datas = new EaseEmojicon[icons.length];
		for(int i = 0; i < icons.length; i++){
			datas[i] = new EaseEmojicon(icons[i], emojis[i], EaseEmojicon.Type.NORMAL);
		}
		return datas;
	}
	
	/**
	 * Returns the shared array itself, so a caller that writes into it changes what every later
	 * caller sees.
	 */
	public static EaseEmojicon[] getData(){
		return DATA;
	}
	
}
