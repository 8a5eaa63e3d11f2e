/*
 * Declares the empty class ViewKtx, which holds no state and defines no behavior.
 */
package com.lornera.myktx

class ViewKtx {

}
