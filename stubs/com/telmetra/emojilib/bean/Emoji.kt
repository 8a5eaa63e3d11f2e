// Stand-in for Emoji of the renamed emoji library (com.telmetra.emojilib, not served): an emoji's text name (like
// "[smile]"), the drawable that shows it and its position in the emoji set.
package com.telmetra.emojilib.bean

import java.io.Serializable

data class Emoji(val name: String, val imageUri: Int, val index: Int = 0) : Serializable
