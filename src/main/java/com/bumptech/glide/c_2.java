package com.bumptech.glide;

import model.OrganizationRecord;

/** The project's own helper under the name the code uses. */
public final class c_2 {
    private c_2() {
    }

    /** OrganizationRecord.isPresent: not null and not blank. */
    public static boolean r(String value) {
        return OrganizationRecord.isPresent(value);
    }
}
