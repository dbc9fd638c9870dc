// Stand-in: a form field (name and value) under its shortened name, handing on to httpcore.
package org.apache.a.h;

import org.apache.http.message.BasicNameValuePair;

public class l extends BasicNameValuePair {

    public l(String name, String value) {
        super(name, value);
    }
}
