/*
 * An empty class that only implements kh and adds no members.
 */
package com.google.android.gms.g.a;

import com.google.android.gms.e.kh;

public class l
  implements kh
{
}
