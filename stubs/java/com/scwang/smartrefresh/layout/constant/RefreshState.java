/* Stand-in for smartrefresh (com.scwang.smartrefresh.layout.constant): the states of a refresh layout. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
