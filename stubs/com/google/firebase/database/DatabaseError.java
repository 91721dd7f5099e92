/*
 * Stand-in for the Realtime Database's error (see FirebaseDatabase in this folder). The in-memory
 * tree never cancels a listener, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
