/*
 * Declares an empty private class with no members.
 */
package com.lornera.myktx

private class StringKtx {
}
