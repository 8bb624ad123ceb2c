// Stand-in for the renamed protobuf-lite ExtensionRegistryLite; no extensions exist here.
package com.cyronor.libs.R2;

public class r {
}
