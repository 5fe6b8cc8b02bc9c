/*
 * Reads from a StreamSource through a growable byte buffer, so callers can peek ahead and then
 * consume or skip bytes. ensureAvailable fills the buffer up to readPosition plus the requested
 * length and moves readPosition past it; writeLimit marks how much of the buffer holds valid data.
 * readFullyAllowEof and skipFully first drain buffered bytes through discardBuffer, then read the
 * source directly, and commitBytesRead adds what they consumed to position. readFromSource is the
 * only place the source is read.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class BufferedStreamReader implements StreamInput
{
	/**
	 * Scratch space that skipFully reads into and throws away. It is static, so every instance
	 * shares it.
	 */
	public static final byte[] SKIP_BUFFER = new byte[4096];
	public final StreamSource dataSource;
	public final long streamLength;
	/**
	 * Advanced only by commitBytesRead, so peeked bytes count toward it only once they are
	 * drained.
	 */
	public long position;
	public byte[] buffer;
	public int readPosition;
	/**
	 * Number of valid bytes at the front of buffer. After ensureAvailable it is never below
	 * readPosition.
	 */
	public int writeLimit;
	
	
	 public BufferedStreamReader(StreamSource dataSource, long position, long streamLength) {
		 this.dataSource = dataSource;
		 this.position = position;
		 this.streamLength = streamLength;
		 this.buffer = new byte[65536];
	 }
	 
	 public void readFully(byte[] target, int offset, int length)
	       throws IOException, InterruptedException {
		    if (ensureAvailable(length)) {
				System.arraycopy(buffer, readPosition - length, target, offset, length);
			}
	 }
	 
	 
	 public void discardBuffer(int numberOfBytesToDiscard) {
		    	// Drops the first n bytes and shifts the rest to index 0. The array shrinks only
		    	// when it is more than 512 KiB longer than the data left: a 1048576-byte buffer
		    	// keeping 100 bytes becomes 65636 bytes.
		    	writeLimit -= numberOfBytesToDiscard;
		    	readPosition = 0;
		    	byte[] newBuffer = buffer;
		    	if (writeLimit < buffer.length - 524288) {
					newBuffer = new byte[65536 + writeLimit];
				}
		    	System.arraycopy(buffer, numberOfBytesToDiscard, newBuffer, 0, writeLimit);
		    	buffer = newBuffer;
		    }
	 
	    public void commitBytesRead(int bytesRead) {
	    	if (bytesRead != -1) {
				position += bytesRead;
			}
	    }

	    public boolean ensureAvailable(int length)
	      throws IOException, InterruptedException {
	    	int requiredLength = readPosition + length;
	    	if (requiredLength > buffer.length) {
				int newBufferLength = NumberUtil.constrainValue(buffer.length << 1, 65536 + requiredLength,
	    			requiredLength + 524288);
				buffer = Arrays.copyOf(buffer, newBufferLength);
			}
	    	int remainingFromPeek = writeLimit - readPosition;
	    	// Bytes already peeked beyond readPosition count toward the request. With writeLimit
	    	// 100, readPosition 40 and length 100, it starts at 60 and reads only the last 40 from
	    	// the source.
	    	int bytesRead = Math.min(remainingFromPeek, length);
	    	while (bytesRead < length) {
				bytesRead = readFromSource(buffer, readPosition, length, bytesRead, false);
				if (bytesRead == -1) {
					return false;
				}
			}
	    	readPosition += length;
	    	// Keeps writeLimit from dropping when the request was served from bytes already
	    	// peeked.
	    	writeLimit = Math.max(writeLimit, readPosition);
	    	return true;
	    }
	    
	    public void skipFully(int length)
	        throws IOException, InterruptedException {
	      // Dump the peek buffer, ignoring discarded bytes.
	      int bytesSkipped = Math.min(writeLimit, length);
	      discardBuffer(bytesSkipped);
	      // Discard any additional bytes from the input stream.
	      while (bytesSkipped < length && bytesSkipped != -1) {
	        bytesSkipped = readFromSource(SKIP_BUFFER, -bytesSkipped,
	    	        Math.min(length, bytesSkipped + SKIP_BUFFER.length), bytesSkipped, false);
	      }
	      // Counts both the drained buffer bytes and those read from the source.
	      commitBytesRead(bytesSkipped);
	    }
	    
	    
	 public boolean readFullyAllowEof(byte[] target, int offset, int length,
	           boolean allowEndOfInput) throws IOException, InterruptedException {
		 int remainingInBuffer;
		    if (writeLimit == 0) {
		    	remainingInBuffer = 0;
		    } else {
		    	remainingInBuffer = Math.min(writeLimit, length);
		    	System.arraycopy(buffer, 0, target, offset, remainingInBuffer);
		    	discardBuffer(remainingInBuffer);
		    }
		    int totalBytesRead = remainingInBuffer;
		    // readFromSource returns -1 only when end of input is allowed and nothing at all was
		    // read, which ends the loop and makes this return false.
		    while (totalBytesRead < length && totalBytesRead != -1) {
		    	totalBytesRead = readFromSource(target, offset, length, totalBytesRead,
		    		allowEndOfInput);
		    }
		    commitBytesRead(totalBytesRead);
		    return totalBytesRead != -1;
		  }
	 
	    public int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead,
	    	        boolean allowEndOfInput) throws InterruptedException, IOException {
		    // Checking the interrupt flag before each source read lets a long read be cancelled;
		    // the check also clears the flag.
		    if (Thread.interrupted()) {
		        throw new InterruptedException();
		    }
		    // Writes after the bytes already read and asks only for the remainder; the return
		    // value is the new running total.
		    int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
		    if (bytesRead == -1) {
		      // A partial read that hits end of stream throws EOFException, even when
		      // allowEndOfInput is set.
		      if (bytesAlreadyRead == 0 && allowEndOfInput) {
		        return -1;
		      }
		      throw new EOFException();
		    }
		    return bytesAlreadyRead + bytesRead;
		  }
	    
	 
}
