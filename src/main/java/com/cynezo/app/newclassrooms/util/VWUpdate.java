package com.cynezo.app.newclassrooms.util;

import com.cynezo.app.myschool.membe.MemberUpdate;

/**
 * The member field editor (MemberUpdate) under the name that the member detail screens open:
 * "type" "1" phone, "2" email, "3" company, "4" position, "5" name, prefilled from "text".
 */
public class VWUpdate extends MemberUpdate {
}
