// Stand-in for the TextBannerView library (com.superluo.textbannerlibrary, not served): a tap on
// the text shown.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
