/*
 * Declares the remote-callable contract for one native ad. Getters return text fields, images, a
 * star rating, wrapped views, extras and a video controller. Bundle-taking methods take click,
 * impression and touch data, and destroy ends the ad's use. Because it extends IInterface and
 * every method declares RemoteException, an implementation can sit behind a binder, so any call
 * may fail with a remote error.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract interface AdContentInterface
  extends IInterface
{
  /**
   * Takes the click data as a Bundle and reports the outcome as a boolean, which the contract
   * itself does not define.
   */
  public abstract boolean handleClick(Bundle bundle)
    throws RemoteException;
  
  public abstract ObjectWrapper getMediaViewWrapper()
    throws RemoteException;
  
  public abstract Bundle getExtras()
    throws RemoteException;
  
  public abstract VideoController2 getVideoController()
    throws RemoteException;
  
  public abstract String getAdvertiser()
    throws RemoteException;
  
  /**
   * After destroy, callers should not rely on the other methods still answering.
   */
  public abstract void destroy()
    throws RemoteException;
  
  public abstract List getImages()
    throws RemoteException;
  
  public abstract String getHeadline()
    throws RemoteException;
  
  public abstract double getStarRating()
    throws RemoteException;
  
  public abstract ContentListService getImage()
    throws RemoteException;
  
  public abstract void recordImpression(Bundle bundle)
    throws RemoteException;
  
  public abstract ObjectWrapper getAdChoicesContent()
    throws RemoteException;
  
  public abstract void reportTouchEvent(Bundle bundle)
    throws RemoteException;
  
  public abstract NativeImageInterface getAdBadge()
    throws RemoteException;
  
  public abstract String getPrice()
    throws RemoteException;
  
  public abstract String getCallToAction()
    throws RemoteException;
  
  public abstract String getBodyText()
    throws RemoteException;
  
  public abstract String getMediationAdapterClassName()
    throws RemoteException;
}
