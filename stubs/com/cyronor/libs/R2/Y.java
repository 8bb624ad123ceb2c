// Stand-in for the renamed protobuf-lite Parser interface.
package com.cyronor.libs.R2;

public interface Y {
}
