// Stand-in for the Firebase entry point (the real artifact does not resolve under Maven): a bare receiver for the analytics extension.
package com.google.firebase.ktx

object Firebase
