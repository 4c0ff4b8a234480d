/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.cynezo.app.newclassrooms.ui;

public class ClassRoomView {
}
