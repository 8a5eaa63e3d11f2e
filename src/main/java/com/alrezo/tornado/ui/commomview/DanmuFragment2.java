package com.alrezo.tornado.ui.commomview;

import androidx.fragment.app.Fragment;

/**
 * The danmaku page that the demo DanmuTestActivity adds into its content area; its caller only creates and adds it.
 */
public class DanmuFragment2 extends Fragment {
}
