/*
 * Builder that Params creates for index 4 over its default instance. clone returns c_4(), and
 * getDefaultInstanceForType returns the inherited a.
 */
package com.cyronor.libs.proto;

public final class ParamsBuilder
        extends com.cyronor.libs.R2.x
        implements
        com.cyronor.libs.R2.S {
  public ParamsBuilder(com.cyronor.libs.R2.z defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public final Object clone() {
    return c_4();
  }

  @Override
  public final com.cyronor.libs.R2.z getDefaultInstanceForType() {
    return a;
  }
}
