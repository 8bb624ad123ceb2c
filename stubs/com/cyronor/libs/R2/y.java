// Stand-in for the renamed protobuf-lite default parser; parsing itself is z.s.
package com.cyronor.libs.R2;

public final class y implements Y {
}
