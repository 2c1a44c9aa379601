/*
 * Three int constants that name array resources; as static final literals, their values are copied
 * into every class that reads them.
 */
package com.talladex.core.news;

/**
 * Array resource IDs.
 */
public final class ArrayResources {
    /**
     * Update frequency.
     */
    public static final int settings_frequency = 2131492864;
    public static final int settings_frequency_values = 2131492865;
    public static final int sp_source_key = 2131492866;
}
