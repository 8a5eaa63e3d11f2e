// Stand-in for Emoji of the renamed emoji library (com.telmetra.emojilib, not served): an emoji's text name (like
// "[smile]") and the drawable that shows it.
package com.telmetra.emojilib.bean

import java.io.Serializable

data class Emoji(val name: String, val imageUri: Int) : Serializable
