// Stand-in for a library page-scroll listener.
package telegraph.holder;

public interface ScrollListener {
    void onScrollStateChanged(int state);

    void onScrolled(int position, float positionOffset);
}
