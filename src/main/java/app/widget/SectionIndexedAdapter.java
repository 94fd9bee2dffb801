/*
 * WrappingHeaderAdapter that also passes SectionIndexer calls straight to the delegate. Positions
 * need no mapping because the wrapper reports the delegate's item count and order.
 */
package app.widget;

import android.content.Context;
import android.widget.SectionIndexer;

/**
 * 支持 SectionIndexer 委托的 WrappingHeaderAdapter
 */
public class SectionIndexedAdapter extends WrappingHeaderAdapter implements SectionIndexer {

    public final SectionIndexer indexer;

    public SectionIndexedAdapter(Context context, HeaderAdapter delegate) {
        super(context, delegate);
        // delegate must also implement SectionIndexer, or construction throws ClassCastException.
        this.indexer = (SectionIndexer) delegate;
    }

    @Override
    public int getPositionForSection(int section) {
        return indexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return indexer.getSectionForPosition(position);
    }

    @Override
    public Object[] getSections() {
        return indexer.getSections();
    }
}
