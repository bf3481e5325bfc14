/*
 * Holds a list of menu entries, each a button text plus an int button index.
 */
package com.norvinex.tc5.bean;

import java.util.List;

public class HideMenu {
    private List<MenuListBean> MenuList;

    /**
     * Returns the stored list itself, null until setMenuList is called, so changes made through it
     * show in this bean.
     */
    public List<MenuListBean> getMenuList() {
        return MenuList;
    }

    public void setMenuList(List<MenuListBean> MenuList) {
        this.MenuList = MenuList;
    }

    public static class MenuListBean {
        private String ButtonText;
        /**
         * Defaults to 0 when never set.
         */
        private int ButtonIndex;

        public String getButtonText() {
            return ButtonText;
        }

        public void setButtonText(String ButtonText) {
            this.ButtonText = ButtonText;
        }

        public int getButtonIndex() {
            return ButtonIndex;
        }

        public void setButtonIndex(int ButtonIndex) {
            this.ButtonIndex = ButtonIndex;
        }
    }
}
