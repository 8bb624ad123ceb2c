// Stand-in for the image loader's and plugin installer's task context.
package com.cyronor.libs.image;

public final class TaskContext {
    public Object imageView;
    public Object workDir;
    public Object targetDir;
    public Object context;
    public String name;
}
