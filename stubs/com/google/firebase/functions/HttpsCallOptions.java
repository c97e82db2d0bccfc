// Stand-in for Firebase Functions' HttpsCallOptions: no options apply here.
package com.google.firebase.functions;

public class HttpsCallOptions {
}
