// Stand-in for com.gyf.barlibrary.ImmersionBar of ImmersionBar 2.x (com.gyf.barlibrary, not served).
package com.gyf.barlibrary;

public class ImmersionBar {
}
