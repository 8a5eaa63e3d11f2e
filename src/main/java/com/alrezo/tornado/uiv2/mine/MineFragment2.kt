/*
 * Holds a module-wide, ordered table of image URLs: 37 entries that blank lines split into runs of
 * 13, 12, 6 and 6.
 */
package com.alrezo.tornado.uiv2.mine

/**
 * Entries repeat, so an item is identified by its position, not its value: the second run equals
 * the first without its eleventh entry, that eleventh entry reappears as the last item, and
 * entries 0 and 13 are identical. Inserting or removing an item shifts every later index. One
 * agency path is stored percent-encoded.
 */
internal val iconList = arrayOf(
    "https://images.example/dfk_001@3x.png",
    "https://images.example/dct_002@3x.png",

    "https://images.example/dfh_003@3x.png",
    "https://images.example/dsh_004@3x.png",

    "https://images.example/tk_005@3x.png",
    "https://images.example/zhgl_011@3x.png",
    "https://images.example/shdz_013@3x.png",
    "https://images.example/hhr_014@3x.png",
    "https://images.example/lxpt_012@3x.png",
    "https://images.example/yjfk_012@3x.png",
    "https://images.example/20210531agency.gif",
    "https://images.example/agency/%E5%8A%A9%E5%86%9C%E6%8E%A8%E5%B9%BF%E8%B5%9A%E6%8B%A5%E9%87%91%20%E7%BB%BF%E8%89%B2.gif",
    "https://images.example/dpgl_006.png",

    "https://images.example/dfk_001@3x.png",
    "https://images.example/dct_002@3x.png",

    "https://images.example/dfh_003@3x.png",
    "https://images.example/dsh_004@3x.png",

    "https://images.example/tk_005@3x.png",
    "https://images.example/zhgl_011@3x.png",
    "https://images.example/shdz_013@3x.png",
    "https://images.example/hhr_014@3x.png",
    "https://images.example/lxpt_012@3x.png",
    "https://images.example/yjfk_012@3x.png",
    "https://images.example/agency/%E5%8A%A9%E5%86%9C%E6%8E%A8%E5%B9%BF%E8%B5%9A%E6%8B%A5%E9%87%91%20%E7%BB%BF%E8%89%B2.gif",
    "https://images.example/dpgl_006.png",

    "https://images.example/rzxx_009.png",
    "https://images.example/shdz_003.png",
    "https://images.example/yfmb_007.png",
    "https://images.example/gggl_010.png",
    "https://images.example/kssq_008.png",
    "https://images.example/ptkf_005.png",

    "https://images.example/homepag/csz1.png",
    "https://images.example/homepag/shz1.png",
    "https://images.example/homepag/shsb1.png",
    "https://images.example/homepag/yxj1.png",
    "https://images.example/homepag/ts1.png",
    "https://images.example/20210531agency.gif",
)
