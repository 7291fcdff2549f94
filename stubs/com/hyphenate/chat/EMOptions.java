// Stand-in for the Hyphenate chat SDK: the client's options (the in-memory client needs none).
package com.hyphenate.chat;

public class EMOptions {
}
