/*
 * Writes, appends, deletes and listens to Firebase Realtime Database locations that are given as
 * lists of path segments. Each method joins the segments with "/" into one path, gets a reference
 * from the default FirebaseDatabase instance and hands the caller's listener to the resulting task
 * or reference.
 */
package com.talrelix.app.commonmethods;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class FirebaseUtils {

    //save in NODES
    public static void saveToFirebase(List<String> aPath , Object aValue, OnCompleteListener aListener){
        // A slash goes only between segments, so [users, 42, name] becomes users/42/name; setValue
        // then overwrites whatever is stored at that path.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String modifiedPath = "";
        for (int i=0; i<aPath.size() ;i++){
                modifiedPath += aPath.get(i);
                if(  i < aPath.size() - 1){
                    modifiedPath += "/";
                }
        }
        database.getReference(modifiedPath).setValue(aValue).addOnCompleteListener(aListener);
    }

    public static void insertToFirebase(List<String> aPath , Object aValue, OnCompleteListener aListener){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String modifiedPath = "";
        for (int i=0; i<aPath.size() ;i++){
            modifiedPath += aPath.get(i);
            if(  i < aPath.size() - 1){
                modifiedPath += "/";
            }
        }
        // push adds a child with a generated key under the path, so repeated calls keep every
        // value instead of replacing one.
        database.getReference(modifiedPath).push().setValue(aValue).addOnCompleteListener(aListener);
    }

    public static void removeValueFromFirebase(List<String> aPath, OnCompleteListener aListener){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String modifiedPath = "";
        for (int i=0; i<aPath.size() ;i++){
            modifiedPath += aPath.get(i);
            if(  i < aPath.size() - 1){
                modifiedPath += "/";
            }
        }
        database.getReference(modifiedPath).removeValue().addOnCompleteListener(aListener);
    }

    public static void getDataFromFirebase(List<String> aPath, ChildEventListener aListener){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        String nodePathModified = "";
        for (int i=0; i<aPath.size() ;i++){
            nodePathModified += aPath.get(i);
            if(  i < aPath.size() - 1){
                nodePathModified += "/" ;
            }
        }
        // The listener stays attached and keeps receiving child events until it is removed from
        // this reference.
        database.getReference(nodePathModified).addChildEventListener(aListener);
    }
}
