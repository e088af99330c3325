package com.dorvizo.lovequotes.classes;

/**
 * The type of QuotesAdpater's listener field; nothing calls a member of it.
 */
public interface smarttech_updateInterface {
}
