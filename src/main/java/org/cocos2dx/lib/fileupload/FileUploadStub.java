package org.cocos2dx.lib.fileupload;

/**
 * Declares an empty package-private class with no fields, constructors or methods.
 */
class FileUploadStub {
}
