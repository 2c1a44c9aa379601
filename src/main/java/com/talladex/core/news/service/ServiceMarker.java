/*
 * Empty package-private class with no fields or methods.
 */
package com.talladex.core.news.service;

class ServiceMarker {
}
