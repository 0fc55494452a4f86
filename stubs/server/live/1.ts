placeholder stream 1
