/*
 * Walks a sample table and a chunk table in step. Each moveNext reads the next sample's value from
 * sampleTable as an unsigned 32- or 64-bit number. When the sample index reaches the next
 * boundary, it reads that run's chunkSize and the next run's start from chunkTable. Both tables
 * hold their entry count at offset 12. moveNext must be called once before the first sample's
 * fields are valid.
 */
package unnamed;

public final class ChunkIndexReader
{
	
	 public final ByteArrayReader chunkTable;
	 public final ByteArrayReader sampleTable;
	 public final boolean isLongSize;
	 
	
	 public final int sampleCount;
	
	 public int remainingChunks;
	 public int chunkSize;
	 public int nextChunkBoundary;
	 public int sampleIndex;
	
	 public long sampleTimestamp;
	
	 public ChunkIndexReader(ByteArrayReader chunkTable, ByteArrayReader sampleTable, boolean isLongSize) {
		 this.chunkTable = chunkTable;
		 this.sampleTable = sampleTable;
		 this.isLongSize = isLongSize;
	        sampleTable.setPosition(12);
		 this.sampleCount = sampleTable.readUnsignedIntToInt();
	        chunkTable.setPosition(12);
		 this.remainingChunks = chunkTable.readUnsignedIntToInt();
	        // Stored starts are 1-based. nextChunkBoundary begins at 0, so the first moveNext
	        // reads the first run.
	        Preconditions.checkState(chunkTable.readInt() == 1 , "first_chunk must be 1");
		 this.sampleIndex = -1;
	 }
	 
	 public final boolean moveNext() {
		 int nextIndex = sampleIndex + 1;
		 sampleIndex = nextIndex;
		 int result;
		 // With sampleCount 3, the first three calls return true and the fourth returns false.
		 if (nextIndex==sampleCount) {
			 result = 0;
		 }
		 else {
			 ByteArrayReader table;
			 if (isLongSize) {
				 table = sampleTable;
				 sampleTimestamp = table.readUnsignedLongToLong();
              }
              else {
				 table = sampleTable;
                 sampleTimestamp = table.readUnsignedInt();
              }

              if (sampleIndex == nextChunkBoundary) {
				 chunkSize = chunkTable.readUnsignedIntToInt();
                 chunkTable.skipBytes(4);
                 int remaining = remainingChunks - 1;
                 remainingChunks = remaining;
                 if (remaining > 0) {
					 table = chunkTable;
                     // A stored start of 5 makes zero-based sample 4 the next boundary.
                     nextChunkBoundary = table.readUnsignedIntToInt() - 1;
                 }
                 else {
					 // -1 never equals a sample index, so no run is read after the last one.
					 this.nextChunkBoundary = -1;
                 }
              }

              result = 1;
           }

           return result!=0;
        
	 }
}
