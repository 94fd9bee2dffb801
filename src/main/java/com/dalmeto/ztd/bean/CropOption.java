/*
 * Holds a title, an icon and an Intent for one selectable option as public mutable fields, with no
 * accessors or checks.
 */
package com.dalmeto.ztd.bean;

import android.content.Intent;
import android.graphics.drawable.Drawable;

//==============================================================================
// CROP OPTION
//==============================================================================
public class CropOption
{
  public CharSequence  title;
  public Drawable      icon;
  public Intent        appIntent;
}
