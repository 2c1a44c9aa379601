package com.talladex.core.news;

/**
 * Resource class without entries.
 */
public final class EmptyResources {
}
