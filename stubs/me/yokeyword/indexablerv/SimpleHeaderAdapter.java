// Stand-in for me.yokeyword.indexablerv.SimpleHeaderAdapter of IndexableRecyclerView (me.yokeyword.indexablerv, not served).
package me.yokeyword.indexablerv;

public class SimpleHeaderAdapter {
}
