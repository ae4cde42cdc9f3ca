/*
 * Holds one list row: display text, a drawable resource id and a flag.
 */
package me.melvira.birthday;

public class MainFields {
	public	 String  Item;
	public	 int  Image;
	public	 boolean check;
}
