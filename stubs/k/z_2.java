// Stand-in for appcompat's MenuPresenter.Callback: a = onCloseMenu, j = onOpenSubMenu.
package k;

public interface z_2 {
    void a(o_2 menu, boolean allMenusAreClosing);

    boolean j(o_2 subMenu);
}
