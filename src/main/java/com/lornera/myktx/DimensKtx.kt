/*
 * Declares DimensKtx, an empty class with no members.
 */
package com.lornera.myktx

class DimensKtx
