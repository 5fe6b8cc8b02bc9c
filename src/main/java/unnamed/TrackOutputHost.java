/*
 * A contract for a host that creates track outputs by id and info, prepares with possible I/O
 * failure, takes packets with metadata, has its output set, and is released.
 */
package unnamed;

import java.io.IOException;

public interface TrackOutputHost
{
  TrackOutput createTrackOutput(int id, TrackInfo info);
  
  void prepare()
    throws IOException;
  
  void sendPacket(Packet packet, boolean forced, PacketMetadata metadata);
  
  void setOutput(TrackOutput output);
  
  void release();
}
