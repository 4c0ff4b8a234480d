/*
 * A class with no fields, methods or constructors of its own.
 */
package com.cynezo.app.newclassrooms;

public class NewClassRoomListFragment {
}
