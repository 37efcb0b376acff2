/*
 * Callback that receives the adapter position of a clicked list row.
 */
package dratavan.icon.pack.darkness.adapter;

public interface OnItemClickListener {
    public void onItemClick(int pos);
}
