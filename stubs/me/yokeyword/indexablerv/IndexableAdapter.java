// Stand-in for me.yokeyword.indexablerv.IndexableAdapter of IndexableRecyclerView (me.yokeyword.indexablerv, not served).
package me.yokeyword.indexablerv;

public class IndexableAdapter {
}
