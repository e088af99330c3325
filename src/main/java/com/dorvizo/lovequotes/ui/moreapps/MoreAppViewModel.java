/*
 * Declares an empty class with no fields or methods.
 */
package com.dorvizo.lovequotes.ui.moreapps;

public class MoreAppViewModel{
}
