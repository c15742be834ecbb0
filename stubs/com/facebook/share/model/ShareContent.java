// Stand-in for the Facebook SDK's shared content: each kind describes itself in toString.
package com.facebook.share.model;

public abstract class ShareContent {
}
