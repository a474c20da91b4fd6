/*
 * Wraps an integer action code in a small value object and converts the code's string form into
 * one of the shared constants. valueOf maps each known string to the constant with the same number
 * and sends blank or unknown strings to NO_MORE. equals and hashCode depend only on the code, so
 * an instance built with new compares equal to the constant with that number.
 */
package com.huawei.hms.mediacenter.data.serverbean;

import com.huawei.hms.common.utils.ObjectUtil;
import com.huawei.hms.common.utils.StringUtils;

public class MoreAction {
    /*不显示*/
    public static final MoreAction NO_MORE = new MoreAction(1);
    public static final MoreAction SHOW_ALL = new MoreAction(2);
    public static final MoreAction GOTO_COLUMNTYPE = new MoreAction(3);
    public static final MoreAction GOTO_COLUMNTYPE_CATEGORYTYPE = new MoreAction(4);

    public static final MoreAction GOTO_COLUMNTYPE_SEARCH = new MoreAction(100);

    public static final MoreAction GOTO_NATIVEPAGE = new MoreAction(5);

    public static final MoreAction GOTO_H5 = new MoreAction(6);

    public static final MoreAction GOTO_PAGE = new MoreAction(7);

    public static final MoreAction GOTO_LAYOUT_PAGE = new MoreAction(8);
    public static final MoreAction GOTO_CATEGORYNAME_CONTENTTYPE = new MoreAction(101);
    public static final MoreAction SHOW_RCM_DIALOG = new MoreAction(102);
    public static final String NO_MORE_STR = "1";
    public static final String SHOW_ALL_STR = "2";
    public static final String GOTO_COLUMNTYPE_STR = "3";
    public static final String GOTO_COLUMN_CATEGORY_STR = "4";

    public static final String GOTO_COLUMN_SEARCH_STR = "100";

    public static final String GOTO_NATIVIPAGE_STR = "5";

    public static final String GOTO_H5_STR = "6";

    public static final String GOTO_PAGE_STR = "7";

    public static final String GOTO_LAYOUT_PAGE_STR = "8";
    public static final String GOTO_CATEGORYNAME_CONTENTTYPE_STR = "101";
    public static final String GOTO_SHOW_RCM_DIALOG = "102";
    /**
     * The code that equals and hashCode compare; it is final, so an instance never changes after
     * construction.
     */
    public final int moreAction;

    public MoreAction(int moreAction) {
        this.moreAction = moreAction;
    }

    public boolean equalsOf(String moreAction) {
        // Converts the string first, so any blank or unknown string counts as equal to NO_MORE;
        // for example, NO_MORE.equalsOf("9") is true.
        return this.equals(valueOf(moreAction));
    }

    public static MoreAction valueOf(String moreAction) {
        if (StringUtils.isBlank(moreAction)) {
            return NO_MORE;
        }

        // Each case returns the constant whose number matches the string; for example, "100" gives
        // GOTO_COLUMNTYPE_SEARCH, and anything not listed falls through to the default NO_MORE.
        switch (moreAction) {
            case NO_MORE_STR: {
                return NO_MORE;
            }

            case SHOW_ALL_STR: {
                return SHOW_ALL;
            }

            case GOTO_COLUMNTYPE_STR: {
                return GOTO_COLUMNTYPE;
            }

            case GOTO_COLUMN_CATEGORY_STR: {
                return GOTO_COLUMNTYPE_CATEGORYTYPE;
            }
            case GOTO_NATIVIPAGE_STR: {
                return GOTO_NATIVEPAGE;
            }
            case GOTO_H5_STR: {
                return GOTO_H5;
            }
            case GOTO_COLUMN_SEARCH_STR: {
                return GOTO_COLUMNTYPE_SEARCH;
            }
            case GOTO_PAGE_STR: {
                return GOTO_PAGE;
            }
            case GOTO_LAYOUT_PAGE_STR: {
                return GOTO_LAYOUT_PAGE;
            }
            case GOTO_CATEGORYNAME_CONTENTTYPE_STR: {
                return GOTO_CATEGORYNAME_CONTENTTYPE;
            }
            case GOTO_SHOW_RCM_DIALOG: {
                return SHOW_RCM_DIALOG;
            }
            default: {
                return NO_MORE;
            }
        }
    }

    public static boolean supportMoreAction(String moreAction) {
        // Checks the raw string only: blank or "1" gives false, and any other string gives true,
        // including one that valueOf does not know, such as "9".
        if (StringUtils.isBlank(moreAction) || NO_MORE_STR.equals(moreAction)) {
            return false;
        } else {
            return true;
        }
    }

    public boolean supportMoreAction() {
        // Uses equals rather than identity, so new MoreAction(1) also reports no support.
        return !MoreAction.NO_MORE.equals(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || MoreAction.class != o.getClass()) {
            return false;
        }

        MoreAction that = (MoreAction) o;

        if (this.moreAction != that.moreAction) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash depends only on moreAction, matching equals.
        return ObjectUtil.hash(this.moreAction);
    }
}
