/*
 * Declares an empty class with no members beside the dialog extensions.
 */
package com.lornera.myktx

class MaterialDialogKtx
