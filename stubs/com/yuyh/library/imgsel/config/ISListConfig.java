// Stand-in for com.yuyh.library.imgsel.config.ISListConfig of ImageSelector (com.yuyh.library.imgsel.config, not served).
package com.yuyh.library.imgsel.config;

public class ISListConfig {
}
