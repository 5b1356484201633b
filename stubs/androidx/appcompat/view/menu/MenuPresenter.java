// Stand-in for appcompat's MenuPresenter.Callback.
package androidx.appcompat.view.menu;

/**
 * Unlike appcompat's, declares none of MenuPresenter's own methods.
 */
public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
