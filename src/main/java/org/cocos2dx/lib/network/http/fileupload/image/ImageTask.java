/*
 * Maps an input file path to the path of a processed result.
 */
package org.cocos2dx.lib.network.http.fileupload.image;

public abstract class ImageTask {
    abstract public String process(String fileName);
}
