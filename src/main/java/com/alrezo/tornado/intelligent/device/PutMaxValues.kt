package com.alrezo.tornado.intelligent.device

/**
 * 将取到的最大值放入ViewModel对应的变量
 *
 * @param todayMax Int 今天最大值
 * @param n1mMax Int 近1个月的最大值
 * @param n6mMax Int 近6个月的最大值
 * @param n1yMax Int 近1年的最大值
 * @param n3yMax Int 近3年的最大值
 * @param tyMax Int 本年的最大值
 * @param allMax Int 历史全部的最大值
 */
internal fun CollectorFragment.putMaxValues(todayMax: Int, n1mMax: Int, n6mMax: Int, n1yMax: Int, n3yMax: Int, tyMax: Int, allMax: Int) {
    // Keys are fixed strings; readers of maxMap must use exactly these names to find each range's
    // maximum.
    viewModel.maxMap["today"] = todayMax
    viewModel.maxMap["n1m"] = n1mMax
    viewModel.maxMap["n6m"] = n6mMax
    viewModel.maxMap["n1y"] = n1yMax
    viewModel.maxMap["n3y"] = n3yMax
    viewModel.maxMap["ty"] = tyMax
    viewModel.maxMap["all"] = allMax
}
