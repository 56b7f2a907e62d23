/**
 * Stand-in for com.zzhoujay.richtext.CacheType (RichText, not served by any registry): the cache
 * mode a caller asks for.
 */
package com.zzhoujay.richtext;

public enum CacheType {
    all
}
